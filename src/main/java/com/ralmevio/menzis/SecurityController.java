/*
 * Holds only constants: the client provider passes this class, not an instance, to the SDK
 * builder, which reads the four static flags.
 */
package com.ralmevio.menzis;

/**
 * The SDK's switches for its device checks, read by the SDK's SecurityFlags: debugger, root and tampering
 * detection are off in this app, and so are the SDK's debug logs.
 */
public class SecurityController {

    public static final boolean debugDetection = false;
    public static final boolean debugLogs = false;
    public static final boolean rootDetection = false;
    public static final boolean tamperingProtection = false;
}
