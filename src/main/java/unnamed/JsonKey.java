/*
 * Declares the marker only; RUNTIME retention keeps it visible to reflection, and the FIELD target
 * makes the compiler reject it anywhere else.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that is written to and read from JSON; the key is {@link #name()}, or the field's
 * own name when none is given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
  String name() default "";
}
