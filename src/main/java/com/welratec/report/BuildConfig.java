package com.welratec.report;

public final class BuildConfig {
}
