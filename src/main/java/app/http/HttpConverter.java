/*
 * Converts between the app's request and response types and OkHttp's, using static methods with no
 * shared state. buildRequest fills a caller-supplied Request.Builder from a RequestInfo: the
 * method, the URL, a body for POST only, then the non-empty headers. parseResponse reads the whole
 * body into bytes and wraps it in an HttpResponse together with the status message, code, request
 * URL and the headers flattened by headersToMap.
 */
package app.http;

import android.text.TextUtils;

import app.error.ErrorCodes;
import app.error.HttpRequestException;
import app.error.HttpResponseException;

import app.io.StreamUtils;

import app.log.Logger;

import app.request.HeaderBuilder;
import app.request.RequestInfo;

import app.response.HttpBody;
import app.response.HttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.ByteString;

public class HttpConverter {

    /**
     * A name with several values keeps only its last one: values a then b give b.
     */
    public static HashMap<String, String> headersToMap(Headers headers) {
        final HashMap<String, String> map = new HashMap<>();
        for (String key : headers.names()) {
            final List<String> vs = headers.values(key);
            if (vs.isEmpty()) {
                continue;
            }
            for (String v : vs) {
                map.put(key, v);
            }
        }
        return map;
    }

    /**
     * 构建Request
     */
    public static Request buildRequest(RequestInfo baseRequest, Request.Builder requestBuilder) throws HttpRequestException {
        // Null input returns null, not an exception.
        if (baseRequest == null)
            return null;

        Logger.log("ParseHttpUtils", "baseRequest:" + baseRequest);
        //请求方法
        final String method = baseRequest.getMethod();
        // 请求数据
        RequestBody body = null;
        // The match is case-sensitive: only exactly "POST" gets a body, and "post" or PUT is sent
        // with none.
        if (TextUtils.equals("POST", method)) {
            // An empty or null content type falls back to JSON in UTF-8.
            body = RequestBody.create(
                    MediaType.parse(!TextUtils.isEmpty(baseRequest.getContentType()) ? baseRequest.getContentType() : "application/json; charset=utf-8"), ByteString.n(baseRequest.getBody()));
        }
        try {
            // OkHttp throws IllegalArgumentException for a bad URL or a body that doesn't suit the
            // method, such as PUT without one; both map to error 10309.
            requestBuilder.url(baseRequest.getUrl()).method(method, body);

        } catch (IllegalArgumentException e) {
            // 设置请求类型异常

            throw new HttpRequestException(ErrorCodes.get(10309));
        }
        // 获取请求头
        HashMap<String, String> headerList = baseRequest.getHeaders().getHeaderMap();
        // A null header map builds the request with whatever the builder already held.
        if (headerList == null) {

            //构造请求
            return requestBuilder.build();
        }
        //对请求头进行处理
        for (Map.Entry<String, String> entry : headerList.entrySet()) {

            // Null or empty values are skipped; addHeader appends rather than replaces.
            if (!TextUtils.isEmpty(entry.getValue()))
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        //构造请求
        return requestBuilder.build();
    }

    /**
     * 把Response转换成HttpResponse
     */
    public static HttpResponse parseResponse(Response response) throws HttpResponseException {
        ResponseBody body = response.body();
        //没有数据异常
        if (body == null) {
            // A missing body fails with 10300 before anything is read.
            throw new HttpResponseException(ErrorCodes.get(10300));
        }
        //获取响应头信息
        HashMap<String, String> headerList = headersToMap(response.headers());
        //获取body的类型
        MediaType mediaType = body.contentType();
        //把body中的内容转换成字节数组
        HttpBody httpBody = (new HttpBody.Builder())
                .setData(StreamUtils.toByteArray(body.byteStream()))
                .setContentType(mediaType != null ? mediaType.toString() : "")
                .setContentLength(body.contentLength())
                .build();
        //构建httpResponse
        return new HttpResponse.Builder()
                .setBody(httpBody)
                .setHeaders(new HeaderBuilder().addAll(headerList))
                .setMessage(response.message())
                //响应码
                .setCode(response.code())
                .setUrl(response.request().url().toString())
                .build();
    }
}
