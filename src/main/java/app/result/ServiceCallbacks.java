/*
 * Adds no members to BaseServiceCallbacks; it serves only as a distinct type.
 */
package app.result;

import connection.BaseServiceCallbacks;

public interface ServiceCallbacks extends BaseServiceCallbacks {
}
