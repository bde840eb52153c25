/*
 * Declares an empty security class with no fields or methods.
 */
package fennodor.bookModule.security;

public class SecurityPlaceholder {
}
