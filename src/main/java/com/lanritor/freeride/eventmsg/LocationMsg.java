/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.lanritor.freeride.eventmsg;

public class LocationMsg {
}
