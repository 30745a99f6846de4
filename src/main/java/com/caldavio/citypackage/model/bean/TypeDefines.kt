package com.caldavio.citypackage.model.bean
