/*
 * Subclass of FileProvider that adds no members, so all its behaviour is inherited from
 * FileProvider.
 */
package com.zenbetor.shibangda.utils;

import androidx.core.content.FileProvider;

public class ApkProvider extends FileProvider {


}
