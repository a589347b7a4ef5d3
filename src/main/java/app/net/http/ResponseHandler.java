/*
 * Reads the body of a completed HTTP or HTTPS request and hands the result to two abstract
 * callbacks that subclasses implement. A 2xx status leads to reading the whole stream in chunks,
 * decoding it with the charset field and calling onSuccess. Another status, a read error or an
 * unknown charset leads to onFailure with a message and a code string.
 */
package app.net.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public abstract class ResponseHandler {

    /**
     * Defaults to UTF-8; being public, it can be changed before a read to decode the body
     * differently, and an unsupported name ends in onFailure.
     */
    public String charset = null;

    public ResponseHandler() {
        this.charset = "utf-8";
    }

    /**
     * Invoked when the response has been received successfully.
     *
     * @param response The body of the response.
     */
    public abstract void onSuccess(String response);

    /**
     * Invoked when an error has occurred during the request
     *
     * @param errorMessage A textual description of the error that occurred.
     * @param errorCode    The response code or the exception type.
     */
    public abstract void onFailure(String errorMessage, String errorCode);

    public void readResponse(HttpURLConnection conn) {
        BufferedInputStream bis = null;
        try {
            // The first getResponseCode call sends the request if needed and reads the status. A
            // status outside 200 to 299 goes to onFailure with the number as the code string, so
            // 404 gives "Bad Response Code404" and "404".
            if (conn.getResponseCode() >= 200 && conn.getResponseCode() < 300) {
                conn.getContentType();
                conn.getContentLength();
                bis = new BufferedInputStream(conn.getInputStream());
                byte[] responseData = readAllBytes(bis);
                // readAllBytes reports its own read errors as null; turning that null into an
                // IOException sends it down the same onFailure path as a failed connection.
                if (responseData == null) throw new IOException("Failed to read response body");
                this.decodeAndDeliver(responseData);
            } else {
                onFailure("Bad Response Code" + conn.getResponseCode(), "" + conn.getResponseCode());
            }

        } catch (IOException e) {
            // Here the code string is the exception's simple class name, such as
            // SocketTimeoutException, rather than a status number.
            onFailure(e.toString(), e.getClass().getSimpleName());

        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Follows the same flow as readResponse, for an HttpsURLConnection.
     */
    public void readHttpsResponse(HttpsURLConnection conn) {
        BufferedInputStream bis = null;
        try {
            if (conn.getResponseCode() >= 200 && conn.getResponseCode() < 300) {
                conn.getContentType();
                conn.getContentLength();
                bis = new BufferedInputStream(conn.getInputStream());
                byte[] responseData = readAllBytes(bis);
                if (responseData == null) throw new IOException("Failed to read response body");
                this.decodeAndDeliver(responseData);
            } else {
                onFailure("Bad Response Code" + conn.getResponseCode(), "" + conn.getResponseCode());
            }

        } catch (IOException e) {
            onFailure(e.toString(), e.getClass().getSimpleName());

        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final byte[] readAllBytes(InputStream inputStream) {

        ByteArrayOutputStream bos = null;
        try {
            byte[] temp;
            bos = new ByteArrayOutputStream();
            temp = new byte[2048];
            int len;
            // Reads up to 2048 bytes per pass and appends only the len bytes actually read,
            // stopping at end of stream (-1); a 5000-byte body can take reads of 2048, 2048 and
            // 904.
            while ((len = inputStream.read(temp, 0, temp.length)) != -1) {
                bos.write(temp, 0, len);
            }
        } catch (Exception e) {
            // Any read exception returns null instead of partial data, and the finally block still
            // runs.
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Calling toByteArray after close is fine, because closing a ByteArrayOutputStream keeps
        // its buffer.
        return bos.toByteArray();
    }

    public void decodeAndDeliver(byte[] data) {
        try {
            // The whole body is decoded at once with the charset field, so an empty body is
            // delivered as an empty string.
            String response = new String(data, this.charset);
            this.onSuccess(response);
        } catch (UnsupportedEncodingException e) {
            onFailure(e.toString(), e.getClass().getSimpleName());
        }
    }
}
