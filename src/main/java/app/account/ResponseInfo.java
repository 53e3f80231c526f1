package app.account;

/** Content type and length of a successful HTTP response. */
class ResponseInfo {
    final String contentType;
    final int contentLength;

    ResponseInfo(String contentType, int contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }
}
