/*
 * Immutable holder of an enabled flag and two timeouts, with a nested holder that reads a
 * UserProfile from a SessionStore.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class RequestConfig
{
    private final boolean enabled;
    private final long connectTimeout;
    private final long readTimeout;

    public RequestConfig()
    {
        // The no-argument constructor chains through the private one to 60000, 60000 and disabled.
        this((byte) 0);
    }

    private RequestConfig(byte unused)
    {
        this(60000L, 60000L, false);
    }

    /**
     * Example: (0, 30000, true) keeps 30000 as the read timeout but replaces the zero connect
     * timeout with 60000.
     */
    public RequestConfig(long connectTimeout, long readTimeout, boolean enabled)
    {
        this.enabled = enabled;
        // non-positive timeouts fall back to 60000 ms
        this.connectTimeout = connectTimeout <= 0L ? 60000L : connectTimeout;
        this.readTimeout = readTimeout <= 0L ? 60000L : readTimeout;
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    public final long getConnectTimeout()
    {
        return this.connectTimeout;
    }

    public final long getReadTimeout()
    {
        return this.readTimeout;
    }

    public static final class SessionHolder
    {
        private SessionStore source;

        private SessionHolder()
        {
        }

        public SessionHolder(SessionStore source)
        {
            this.source = source;
        }

        /**
         * Asks the source store on every call; nothing is cached in the holder.
         */
        public final UserProfile getResult()
        {
            return this.source.getKey();
        }

    }

}
