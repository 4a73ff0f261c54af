package com.welratec.datetimepicker;

public final class BuildConfig {
}
