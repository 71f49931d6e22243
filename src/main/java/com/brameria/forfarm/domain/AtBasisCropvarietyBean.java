/*
 * Declares no fields or methods. It only makes the type Serializable.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class AtBasisCropvarietyBean implements Serializable {
}
