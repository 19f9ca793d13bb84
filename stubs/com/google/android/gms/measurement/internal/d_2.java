// Stand-in for a measurement SDK type that the code only passes on.
package com.google.android.gms.measurement.internal;

public class d_2 {
}
