package com.fendedex.comic.mvvm.view.activity;

import androidx.fragment.app.FragmentActivity;

/** skeleton: written by the issue "Pay and VIP" (the reader's ad slot opens it) */
public final class Vip2Activity extends FragmentActivity {
}
