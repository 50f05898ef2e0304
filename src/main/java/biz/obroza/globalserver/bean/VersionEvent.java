/*
 * Empty class whose instances carry no data beyond their type.
 */
package biz.obroza.globalserver.bean;

public class VersionEvent {
}
