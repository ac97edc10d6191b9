package xyz.garrerio.tripplan.ui.home

/**
 * File-private, so these keys are visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
