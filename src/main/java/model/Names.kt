package model

typealias Timestamp = androidx.compose.ui.geometry.Offset
typealias AppMessage = app.state2.ErrorInfo
