package services

typealias AnalyticsService = app.analytics.sync.AnalyticsSource
