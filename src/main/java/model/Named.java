/*
 * A serializable type that exposes a name.
 */
package model;

import java.io.Serializable;

public interface Named extends Serializable {
    String getName();
}
