package com.calnevio.platform.lib_icon.entity;

/**
 * Full-reduction step of a combination offer.
 */
public class CombinationFullReduceDetailVOList {
}
