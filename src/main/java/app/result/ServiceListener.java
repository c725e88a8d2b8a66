/*
 * Adds no members to BaseServiceListener; it serves only as a distinct type.
 */
package app.result;

import connection.BaseServiceListener;

public interface ServiceListener extends BaseServiceListener {
}
