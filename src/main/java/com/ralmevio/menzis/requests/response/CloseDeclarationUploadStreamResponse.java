package com.ralmevio.menzis.requests.response;

/**
 * The answer to closing a declaration's upload stream. Its body is read but none of it is used.
 */
public class CloseDeclarationUploadStreamResponse {
}
