package com.talmeza.app.tv.home
