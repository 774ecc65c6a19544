package com.android.billingclient.api;

import java.util.ArrayList;

import w4.f_2;

/** Stand-in for the Play Billing library (not served here), written from this app's callers. */
public final class g_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public f_2 e;
    public ArrayList f;
    public boolean g;

    public static final class a_2 {
        public final i_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_3 {
            public i_2 a;
            public String b;
        }
    }

    public static final class b_2 {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
