// Stand-in for the download SDK's task handed to its download service: the caller package (e) and the package it is for (f).
package com.ss.android.downloadlib.a.b;

public class b {
    public String e;
    public String f;
}
