package com.fendedex.comic.mvvm.view.activity;

import androidx.fragment.app.FragmentActivity;

/** skeleton: written by the issue "Comic details and reading" */
public final class ComicReadActivityV2 extends FragmentActivity {
}
