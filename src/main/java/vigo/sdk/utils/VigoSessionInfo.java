package vigo.sdk.utils;

import java.io.Serializable;

/** The session a feedback form rates: service id, watch (session) id and session type. */
public class VigoSessionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String svcid = "";
    public String wid = "";
    public String sessionType = "";

    public VigoSessionInfo withSvcid(String svcid) {
        this.svcid = svcid;
        return this;
    }

    public VigoSessionInfo withWid(String wid) {
        this.wid = wid;
        return this;
    }

    public VigoSessionInfo withSessionType(String sessionType) {
        this.sessionType = sessionType;
        return this;
    }
}
