package com.dorreTia.play;

/**
 * Body of the cloud request /oss/file/getevent: the event whose video file is wanted and the kind of URL.
 */
public class QueryVideoUrlRequest {
    /**
     * url_type selects which kind of URL is returned for event_id.
     */
    public String event_id;
    public int url_type;
}
