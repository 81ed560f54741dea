/*
 * Converts OkHttp traffic to and from JSON envelopes. toSignedRequest reads the request body into
 * bytes and Base64-encodes it, then adds a random-length nonce, the path with query and fragment,
 * the method and the headers. It serialises the result as a SignedRequestMessage through
 * JsonMapper. toResponse parses an HttpResponseMessage, decodes its Base64 body and rebuilds an
 * OkHttp Response bound to the given request.
 */
package com.mirovel.mobile.sdk.android.internal;

import okio.Buffer;

import org.spongycastle.util.encoders.Base64;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpRequestConverter
{
    private final JsonMapper storage;
    private final ReseedingRandom random;
    private final RandomStringGenerator nonceGenerator;

    public HttpRequestConverter(final JsonMapper storage, final ReseedingRandom random, final RandomStringGenerator generator)
    {
        this.storage = storage;
        this.random = random;
        this.nonceGenerator = generator;
    }

    /**
     * Puts each header name with the value headers.get returns for it, which is the last value for
     * that name, so repeated headers collapse into a single entry. The body's content type, when
     * present, overwrites any Content-Type header copied earlier.
     */
    private static Map<String, String> buildHeaderMap(final Request request, final RequestBody body)
    {
        Headers headers = request.headers();
        int headersSize = headers.size();
        Map<String, String> outputHeaders = new HashMap<>(headersSize);

        for (int i = 0; i < headersSize; i++)
        {
            String headerName = headers.name(i);
            String headerValue = headers.get(headerName);
            outputHeaders.put(headerName, headerValue);
        }

        if (body != null && body.contentType() != null)
        {
            outputHeaders.put("Content-Type", body.contentType().toString());
        }

        return outputHeaders;
    }

    public final Response toResponse(final String jsonString, final Request request)
    {
        HttpResponseMessage responseMessage = storage.fromJson(jsonString, HttpResponseMessage.class);
        Headers headers = Headers.of(responseMessage.getHeaders());
        String contentTypeHeader = headers.get("Content-Type");
        String contentType;
        if (DeviceRegistrar.isNullOrEmpty(contentTypeHeader))
        {
            // A missing or empty Content-Type falls back to a generic binary type, so
            // MediaType.parse always receives a non-empty string.
            contentType = "application/octet-stream";
        }
        else
        {
            contentType = contentTypeHeader;
        }

        String mediaType = contentType;
        boolean bodyEmptyOrNull = DeviceRegistrar.isNullOrEmpty(responseMessage.getBody());
        MediaType parsedMediaType = MediaType.parse(mediaType);
        ResponseBody responseBody;
        if (bodyEmptyOrNull)
        {
            // An absent or empty body becomes an empty response body instead of being
            // Base64-decoded.
            responseBody = ResponseBody.create(parsedMediaType, "");
        }
        else
        {
            byte[] bytes = Base64.decode(responseMessage.getBody());
            responseBody = ResponseBody.create(parsedMediaType, bytes);
        }

        // The reason phrase is empty and the protocol is fixed at HTTP/1.1 because the envelope
        // carries only status, headers and body.
        return new Response.Builder().headers(headers).body(responseBody).code(responseMessage.getStatus()).message("").request(request).protocol(Protocol.HTTP_1_1).build();
    }

    public final String toSignedRequest(final Request request) throws IOException
    {
        RequestBody body = request.body();

        byte[] bodyBytes;
        if (body == null)
        {
            // A request without a body, such as a GET, encodes as an empty Base64 string.
            bodyBytes = new byte[0];
        }
        else
        {
            Buffer out = new Buffer();
            body.writeTo(out);
            // writeTo copies the body into the buffer, and readByteArray returns all of the
            // buffered bytes.
            bodyBytes = out.readByteArray();
        }

        // The body is taken as raw bytes before a_2.e encodes it, and toResponse reverses this
        // with a_2.a.
        String bodyString = Base64.toBase64String(bodyBytes);
        int nonceLength = random.nextBoundedInt(100);
        // The nonce length is drawn anew for each request, so nonce lengths vary between otherwise
        // identical requests.
        String nonce = nonceGenerator.generateString(nonceLength);
        URI uri = request.url().uri();
        // The resource is built as path, then ?query, then #fragment; for /v1/items?id=5 the
        // result is /v1/items?id=5. The java.net.URI getters return decoded forms, so
        // percent-escapes in the path or query are not kept.
        StringBuilder resourceBase = new StringBuilder(uri.getPath());
        String query = uri.getQuery();
        if (DeviceRegistrar.isNotEmpty(query))
        {
            resourceBase.append('?');
            resourceBase.append(query);
        }

        String fragment = uri.getFragment();
        if (DeviceRegistrar.isNotEmpty(fragment))
        {
            resourceBase.append('#');
            resourceBase.append(fragment);
        }

        String path = resourceBase.toString();
        String method = request.method();
        // Headers are collected after the body has been read, so the Content-Type entry reflects
        // the body's own media type.
        Map<String, String> headerMap = buildHeaderMap(request, body);
        SignedRequestMessage signedMessage = new SignedRequestMessage(path, method, headerMap, bodyString, nonce);
        return storage.toJson(signedMessage);
    }
}
