/*
 * Sets the dependencies of an existing JivoWebSocketService by writing straight into its fields,
 * one static method per field. The fields must be visible from this package, since they are
 * assigned directly rather than through setters. An instance must exist before any of these
 * methods can run, so none of the fields is set while its constructor runs. Each method writes a
 * different field, so their order does not matter.
 */
package com.fensanix.sdk.socket;

import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.socket.endpoint.SocketEndpointProvider;
import com.fensanix.sdk.socket.handler.SocketMessageHandler;
import com.fensanix.sdk.socket.states.ServiceStateFactory;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import javax.inject.Provider;

public final class JivoWebSocketService_MembersInjector {
  public static void injectSocketEndpointProvider(
      JivoWebSocketService instance, Provider<SocketEndpointProvider> socketEndpointProvider) {
    // Stores the Provider itself rather than a value from it, so no SocketEndpointProvider is
    // obtained here.
    instance.socketEndpointProvider = socketEndpointProvider;
  }

  public static void injectSocketMessageHandler(
      JivoWebSocketService instance, SocketMessageHandler socketMessageHandler) {
    // No argument is checked in any of these methods, so a null is stored as is.
    instance.socketMessageHandler = socketMessageHandler;
  }

  public static void injectMessageLogger(JivoWebSocketService instance, Logger messageLogger) {
    instance.messageLogger = messageLogger;
  }

  public static void injectMessageTransmitter(
      JivoWebSocketService instance, Transmitter messageTransmitter) {
    instance.messageTransmitter = messageTransmitter;
  }

  public static void injectSdkContext(JivoWebSocketService instance, SdkContext sdkContext) {
    instance.sdkContext = sdkContext;
  }

  public static void injectServiceStateFactory(
      JivoWebSocketService instance, ServiceStateFactory serviceStateFactory) {
    instance.serviceStateFactory = serviceStateFactory;
  }

  public static void injectContactFormRepository(
      JivoWebSocketService instance, ContactFormRepository contactFormRepository) {
    instance.contactFormRepository = contactFormRepository;
  }

  public static void injectChatStateRepository(
      JivoWebSocketService instance, ChatStateRepository chatStateRepository) {
    instance.chatStateRepository = chatStateRepository;
  }
}
