/*
 * Collects key/value pairs in a HashMap and serializes them as one JSON object. The constructor
 * takes the first pair, and put returns the builder so that calls can be chained. Key order in the
 * output is not guaranteed.
 */
package agent.telemetry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonBuilder {

    Map params;

    public JsonBuilder( String key, Object val ) {
        initParams();
        params.put( key, val );
    }

    private void initParams() {
        params = new HashMap();
    }

    public JsonBuilder put( String key, Object val ) {
        params.put(key, val);
        return this;
    }

    public String toJson() {
        return new JSONObject( params ).toString();
    }

}
