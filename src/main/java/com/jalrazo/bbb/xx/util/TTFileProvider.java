/*
 * Subclasses FileProvider unchanged, so it can be declared as its own provider.
 */
package com.jalrazo.bbb.xx.util;

import androidx.core.content.FileProvider;

public class TTFileProvider extends FileProvider {
}
