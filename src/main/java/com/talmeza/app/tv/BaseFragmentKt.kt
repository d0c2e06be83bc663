package com.talmeza.app.tv
