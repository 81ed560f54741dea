/*
 * An empty marker type with no fields; its class is the whole message.
 */
package com.ralmevio.menzis.models.entities;

public class StartPinCreatonEvent {
}
