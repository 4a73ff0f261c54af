/*
 * Shared OkHttp media types for request bodies, each parsed once when the class loads;
 * MediaType.get throws on a malformed string, so a bad entry would fail class initialisation.
 */
package com.calrelin.safelib.rest;

import okhttp3.MediaType;

public class RetrofitUtils {
    public static final MediaType MULTIPART_FORM_DATA = MediaType.get("multipart/form-data");
    public static final MediaType PDF = MediaType.get("application/pdf");
    public static final MediaType IMAGE_ANY = MediaType.get("image/*");
    public static final MediaType PNG = MediaType.get("image/png");
    public static final MediaType JPG = MediaType.get("image/jpg");
    public static final MediaType JPEG = MediaType.get("image/jpeg");
    public static final MediaType TEXT_PLAIN = MediaType.get("text/plain");
    public static final MediaType AUDIO_MP3 = MediaType.get("audio/mp3");
    public static final MediaType VIDEO_MP4 = MediaType.get("video/mp4");


}
