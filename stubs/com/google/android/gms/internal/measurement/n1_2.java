// Stand-in for a shortened Play services measurement class: the type that one of
// ResultContract's constructors takes; none of its members is used.
package com.google.android.gms.internal.measurement;

public final class n1_2 {
}
