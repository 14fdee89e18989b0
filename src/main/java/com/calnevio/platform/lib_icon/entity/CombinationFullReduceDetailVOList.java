package com.calnevio.platform.lib_icon.entity;

import java.io.Serializable;

/**
 * Full-reduction step of a combination offer.
 */
public class CombinationFullReduceDetailVOList implements Serializable {
}
