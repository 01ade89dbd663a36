package com.zalrobex.basekit.module

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.c.a_2

@GlideModule
class MyGlideModule : a_2()
