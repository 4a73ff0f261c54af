package com.calrelin.safelib.rest;

import okhttp3.MediaType;

/**
 * Shared media type constants, created once when the class loads and reused by callers.
 */
public class RetrofitUtils {
    public static final MediaType MULTIPART_FORM_DATA = MediaType.g("multipart/form-data");
    public static final MediaType PDF = MediaType.g("pdf/pdf");
    public static final MediaType IMAGE_ANY = MediaType.g("image/*");
    public static final MediaType PNG = MediaType.g("image/png");
    public static final MediaType JPG = MediaType.g("image/jpg");
    public static final MediaType JPEG = MediaType.g("image/jpeg");
    public static final MediaType TEXT_PLAIN = MediaType.g("text/plain");
    public static final MediaType AUDIO_MP3 = MediaType.g("audio/mp3");
    public static final MediaType VIDEO_MP4 = MediaType.g("video/mp4");


}
