package com.valrato.modules.tv.sport.model

// Base interactive
sealed class SportInteractive
