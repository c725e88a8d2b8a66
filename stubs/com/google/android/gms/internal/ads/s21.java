// Stand-in for a Mobile Ads SDK internal type: the synchronous result a contract may give (none here).
package com.google.android.gms.internal.ads;

public class s21 {
}
