package com.dorvevia.ui.screens.account
