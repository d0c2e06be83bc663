/*
 * Declares an empty interface with no members, which InstallAndDeletePackageHelper implements.
 */
package com.talmeza.app.tv.download

interface InstallAndDeletePackageInterface
