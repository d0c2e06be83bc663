/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.renretia.xhbadx.projects.modules.idownload.iserver;

public interface IServer {
}
