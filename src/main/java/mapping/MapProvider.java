/*
 * Defines one method, asMap, that returns a raw, untyped Map whose entries implementations decide.
 */
package mapping;

import java.util.Map;

public interface MapProvider {
    public Map asMap();
}
