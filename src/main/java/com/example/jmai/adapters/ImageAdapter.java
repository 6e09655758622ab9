package com.example.jmai.adapters;

/**
 * Named only as the type of the unused mAdapter field of PushDetailsType1Activity and
 * PushDetailsType2Activity; nothing creates one or calls it, so it has no members. The images
 * of those screens are shown by ImagePickerViewAdapter.
 */
public class ImageAdapter {
}
