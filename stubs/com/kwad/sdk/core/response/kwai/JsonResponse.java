// Stand-in for the Kuaishou ad SDK: a result sent to a web page as JSON.
package com.kwad.sdk.core.response.kwai;

import org.json.JSONObject;

public interface JsonResponse {
    JSONObject toJson();
}
