package com.fentetro.app
