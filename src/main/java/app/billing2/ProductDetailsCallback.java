package app.billing2;

import java.util.List;

/** Receives the product details the store returned (empty on failure). */
public interface ProductDetailsCallback {
    void onResult(List details);
}
