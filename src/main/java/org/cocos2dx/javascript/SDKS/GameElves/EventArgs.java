/*
 * A mutable pair of an event name and its JSON arguments, held in public fields.
 */
package org.cocos2dx.javascript.SDKS.GameElves;

import org.json.JSONObject;

/**
 * An event kept by GameElvesHelper until its web view opens.
 */
public class EventArgs {
    public String eventName;
    public JSONObject eventArgs;
}
