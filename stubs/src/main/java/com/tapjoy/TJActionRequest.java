// Stands in for Tapjoy's TJActionRequest: a purchase or reward request from placement content.
package com.tapjoy;

public interface TJActionRequest {
}
