package network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/** GET of the app's content JSON (settings and the Skin, Addons, Maps and More lists). */
public class DownloadRequest extends StringRequest {
    /** The content server's address: the one setting every screen loads from. */
    public static String URL = "http://127.0.0.1:8765/skin_craft.json";

    public DownloadRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, URL, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The bundled copy is read as UTF-8; read the online one the same way.
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
