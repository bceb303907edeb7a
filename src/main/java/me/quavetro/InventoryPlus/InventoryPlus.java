/*
 * Gives creative-mode players nine numbered inventories and switches the live inventory between
 * them through /inv commands, a selector item, link items and hotbar clicks in selection mode. Two
 * maps keyed by player name hold the state: an Inventorys per player for the stored items, current
 * number, mode ("default" or "selection") and message flag, and a SaveInv per player that writes
 * and reads that state in a per-player file. onEnable reads the two item types from Config, fills
 * both maps for players already online and calls load(). Join, quit, game-mode and disable events
 * then copy state between the maps, the player's file and the live inventory. A switch stores the
 * live inventory under the old number, sets the new number, then loads the items stored under it.
 */
package me.quavetro.InventoryPlus;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryPlus extends JavaPlugin implements Listener {
	
	/**
	 * Messages go to the server's shared "Minecraft" logger rather than the plugin's own logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Entries are added on enable, on join and by some handlers. Lookups such as the one in
	 * OnInventoryClick expect the entry to exist already.
	 */
	HashMap<String,Inventorys> inventory=new HashMap<String,Inventorys>();
    HashMap<String, SaveInv> savePlayers = new HashMap<String, SaveInv>();
    /**
     * Set once in onEnable from Config. They are used both to build items and to recognise them
     * when a player right-clicks.
     */
    static Material selector;
    static Material link;
	
    /**
     * Succeeds only when Integer.parseInt accepts the whole string: "7" gives true, "x" gives
     * false, and "99999999999" gives false because it overflows an int.
     */
    public boolean isInt(String str){
    	try{
    		Integer.parseInt(str);
    		return true;
    	}catch(NumberFormatException e){
    		return false;
    	}
    }
	
	/**
	 * Only players who are online and have entries in both maps are written. A null mode is stored
	 * as "default". A creative player in default mode has his live hotbar stored under the current
	 * number first, as /inv save does.
	 */
	public void save(){
		// Each name is matched against the online players, so names of players who have left are
		// skipped.
		for(String playerName:savePlayers.keySet()){
	    	for(Player player:Bukkit.getOnlinePlayers()){
	    		if(player.getName().equals(playerName) && inventory.containsKey(playerName)){
					savePlayers.get(playerName).createFile(player);
					String invMode="default";
					if(inventory.get(playerName).mode()!=null){
						invMode=inventory.get(playerName).mode();
					}
					if(player.getGameMode()== GameMode.CREATIVE && invMode.equals("default")){
						inventory.get(playerName).save(player, false);
					}
					savePlayers.get(playerName).save(player, inventory.get(playerName).getItems(), inventory.get(playerName).inv(), invMode, inventory.get(playerName).message());
				}
			}
	    }
	}
	
	/**
	 * Reverse of save() for online players with entries in both maps. A null stored mode or a
	 * stored number of 0 leaves the value already in memory.
	 */
	public void load(){
	    for(String playerName:savePlayers.keySet()){
	    	for(Player player:Bukkit.getOnlinePlayers()){
	    		if(player.getName().equals(playerName)&& inventory.containsKey(playerName)){
					savePlayers.get(playerName).createFile(player);
					inventory.get(playerName).setItems(savePlayers.get(playerName).loadInv(player));
					inventory.get(playerName).message(savePlayers.get(playerName).loadMessage(player));
					if(savePlayers.get(playerName).loadMode(player)!=null){
					inventory.get(playerName).mode(savePlayers.get(playerName).loadMode(player));
					}
					if(savePlayers.get(playerName).loadSelect(player)!=0){
					inventory.get(playerName).inv(savePlayers.get(playerName).loadSelect(player));
					}
					
				}
			}
	    }
	}
	
	@Override
	public void onDisable(){
		// Saving runs before the log line, while the online players are still listed, because
		// save() only writes for online players.
		save();
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Disabled!");
	}
	
	@Override
	public void onEnable(){
		
		Config config = new Config(this);
		Material[] material = config.load();
		// The indexes follow the order of Config.load: 0 is the selector and 1 is the link.
		selector =material[0];
		link = material[1];
		
		// Players who are already online when the plugin is enabled get no join event, so their
		// entries are created here.
		for(Player player:Bukkit.getOnlinePlayers()){
			if(!savePlayers.containsKey(player.getName())){
				savePlayers.put(player.getName(), new SaveInv(this));
			}
			if(!inventory.containsKey(player.getName())){
				inventory.put(player.getName(), new Inventorys());
			}
			// A number of 0 means none is set yet, and it is raised to 1 so numbers stay within
			// 1–9.
			if(inventory.get(player.getName()).inv()==0){
				inventory.get(player.getName()).inv(1);
			}
			// Mode is reset here. The load() call below may then replace it with the stored mode.
			inventory.get(player.getName()).mode("default");
			
		}
		// load() only handles names present in both maps, so it must run after the loop has filled
		// them.
		load();
		// Events are registered last, so no handler runs before the maps and item types are ready.
		Bukkit.getPluginManager().registerEvents(this, this);
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e){
		Player player = e.getPlayer();
// Only creative players are written on quit. Other players' files keep whatever was last saved.
if(player.getGameMode()== GameMode.CREATIVE){
		
		if(savePlayers.containsKey(player.getName()) && inventory.containsKey(player.getName())){
			
			// The live inventory is stored under the current number only in default mode. In
			// selection mode it is not stored.
			if(inventory.get(player.getName()).mode().equals("default")){
				inventory.get(player.getName()).save(player, true);
			}
			savePlayers.get(player.getName()).createFile(player);
			String invMode="default";
			if(inventory.get(player.getName()).mode()!=null){
				invMode=inventory.get(player.getName()).mode();
			}
			// Items, current number, mode and message flag are written together, and load() and
			// onJoin read them back.
			savePlayers.get(player.getName()).save(player ,inventory.get(player.getName()).getItems(), inventory.get(player.getName()).inv(), invMode, inventory.get(player.getName()).message());
		}}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		Player player = e.getPlayer();
		
		if(!savePlayers.containsKey(player.getName())){
			savePlayers.put(player.getName(), new SaveInv(this));
		}
		if(!inventory.containsKey(player.getName())){
			inventory.put(player.getName(), new Inventorys());
		}
		// Defaults are set first. The stored items and message flag are then read from the player's
		// file, and for creative players the mode and number too.
		inventory.get(player.getName()).mode("default");
		inventory.get(player.getName()).inv(1);
		inventory.get(player.getName()).message(true);
		// The file is created before any load call reads from it.
		savePlayers.get(player.getName()).createFile(player);
		inventory.get(player.getName()).setItems(savePlayers.get(player.getName()).loadInv(player));
		inventory.get(player.getName()).message(savePlayers.get(player.getName()).loadMessage(player));
		if(player.getGameMode()== GameMode.CREATIVE){
			if(savePlayers.get(player.getName()).loadMode(player)!=null){
				inventory.get(player.getName()).mode(savePlayers.get(player.getName()).loadMode(player));
				}
			// A stored number of 0 means none was saved, so it falls back to 1 and nothing is
			// loaded. For example, a stored 3 in default mode loads inventory 3's items into the
			// live inventory.
			inventory.get(player.getName()).inv(savePlayers.get(player.getName()).loadSelect(player));
			if(inventory.get(player.getName()).inv()==0){
					inventory.get(player.getName()).inv(1);
				}else{
			if(inventory.get(player.getName()).mode().equals("default")){
			inventory.get(player.getName()).load(player, false, selector);
		}}}
	}
	
	@EventHandler
	public void OnInventoryClick(InventoryClickEvent e) {
		// The cast assumes the clicker is a player.
		Player player = (Player) e.getWhoClicked();
		
		if(player.getGameMode()== GameMode.CREATIVE){		
		// Only the SaveInv entry is created here. The Inventorys entry is read below without a
		// check.
		if(!savePlayers.containsKey(player.getName())){
			savePlayers.put(player.getName(), new SaveInv(this));
		}
		if(inventory.get(player.getName()).mode().equals("selection")){
			ItemStack item = e.getCursor();
			// Air is skipped. Any other cursor item gets Thorns III added and is put into the
			// clicked slot.
			if(item.getType()!=Material.AIR){
			ItemMeta meta = item.getItemMeta();
			meta.addEnchant(Enchantment.THORNS, 3, true);
			item.setItemMeta(meta);
			player.getInventory().setItem(e.getSlot(), item);
			}
		}
		}
	}
	
	@EventHandler
    public void onClick(PlayerInteractEvent e){
    			Player player = e.getPlayer();
    			
    			if(player.getGameMode()== GameMode.CREATIVE){
    				// Only right-clicks on air or on a block are handled. Left-clicks and physical
    				// actions fall through.
    				if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) ){
    					// In selection mode the held hotbar slot picks the inventory to open
    					if(player.getInventory().getHeldItemSlot()<9 && inventory.containsKey(player.getName()) && inventory.get(player.getName()).mode().equals("selection")){
       						// The interaction is cancelled so the held item does nothing else.
       						e.setCancelled(true);
       						// Link and selector items are removed from hotbar slots 0–8 before the
       						// chosen inventory is loaded. A slot whose item has no display name is
       						// left alone.
       						for(int i = 0;i<9;i++){
    							if (player.getInventory().getItem(i) != null && player.getInventory().getItem(i).getItemMeta().getDisplayName()!=null && player.getInventory().getItem(i).getItemMeta().getDisplayName().contains("Inventory Link")) {
    								player.getInventory().clear(i);
    							}
            					if (player.getInventory().getItem(i) != null && player.getInventory().getItem(i).getItemMeta().getDisplayName()!=null && player.getInventory().getItem(i).getItemMeta().getDisplayName().contains("Inventory Selector")) {
    									player.getInventory().clear(i);
    								}}
    						    	if(!inventory.containsKey(player.getName())){
    						    		inventory.put(player.getName(), new Inventorys());
    						    	}
       						    	inventory.get(player.getName()).mode("default");
       						    	// The held slot maps to the inventory number by adding one, so
       						    	// slot 4 opens inventory 5.
       						    	inventory.get(player.getName()).inv(player.getInventory().getHeldItemSlot()+1);
       					    		inventory.get(player.getName()).load(player, true, selector);
       					    		if(inventory.get(player.getName()).message()){
	                				player.sendMessage(ChatColor.GOLD+"Opening Inventory "+inventory.get(player.getName()).inv());
       					    		}
       					    		player.updateInventory();
       					    		// The method returns here so the selector and link branches
       					    		// below do not also act on the same click.
       					    		return;
       					 }
    					
    									// The held item must be the selector type, carry
    									// "Inventory Selector" in its name, and the player must be
    									// in default mode. The current live inventory is then
    									// stored before selection mode starts.
    									if(player.getItemInHand().getType()==selector && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().contains("Inventory Selector") && inventory.get(player.getName()).mode().equals("default")){
            		    						e.setCancelled(true);
            		                			if(!inventory.containsKey(player.getName())){
            		                				inventory.put(player.getName(), new Inventorys());
            		                			}
            		                			inventory.get(player.getName()).mode("selection");
            		                			inventory.get(player.getName()).save(player, true);
            		                			if(inventory.get(player.getName()).message()){
            		                				player.sendMessage(ChatColor.GOLD+"Closing Inventory "+inventory.get(player.getName()).inv());
    	                			}
            			            	player.updateInventory();		
    									}else if(player.getItemInHand().getType()!=Material.AIR && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().contains("Inventory Link") && inventory.get(player.getName()).mode().equals("default")
    		                					&& player.getItemInHand().getItemMeta().getDisplayName().length()>15 && isInt(player.getItemInHand().getItemMeta().getDisplayName().charAt(15)+"")){
    		                						// The name is built as "Inventory Link N,
    		                						// Current:M", and "Inventory Link " is 15 characters
    		                						// long, so charAt(15) is the digit N. Only one
    		                						// character is read, so only numbers 0–9 are
    		                						// possible.
    		                						int inv = Integer.parseInt(player.getItemInHand().getItemMeta().getDisplayName().charAt(15)+"");
    	                				if(!inventory.containsKey(player.getName())){
    	                					inventory.put(player.getName(), new Inventorys());
    	                				}
    	                				if(inventory.get(player.getName()).inv()==0){
    	                					inventory.get(player.getName()).inv(1);
    	                				}
    	                				// The order matters: the live inventory is stored under
    	                				// the old number, then the number changes, then the new
    	                				// number's items are loaded.
    	                				inventory.get(player.getName()).save(player, true);
    	                				inventory.get(player.getName()).mode("default");
    	                				inventory.get(player.getName()).inv(inv);
    	                				inventory.get(player.getName()).load(player, false, selector);
    	                				if(inventory.get(player.getName()).message()){
    	                				player.sendMessage(ChatColor.GOLD+"Opening Inventory "+inventory.get(player.getName()).inv());
    	                				}
    	                	            player.updateInventory();
    		                				}
			}}}

   @EventHandler
   public void onPreCommand(PlayerCommandPreprocessEvent e)
   {
       // The match ignores case and covers the exact text only, so "/help inv" runs the /inv help
       // listing.
       if (e.getMessage().equalsIgnoreCase("/help inv")){
           e.setMessage("/inv");
       }  
   }
   
   @EventHandler
   public void onGamemode(PlayerGameModeChangeEvent e){
	   Player player = e.getPlayer();
	   // Entering creative puts the current inventory number's stored items back. Leaving it in
	   // default mode first stores the hotbar under that number.
	   if(e.getNewGameMode() == GameMode.CREATIVE){
		   // The Inventorys entry is assumed to exist for every player whose game mode changes.
		   inventory.get(player.getName()).load(player, false, selector);
	   }else if(player.getGameMode() == GameMode.CREATIVE && inventory.get(player.getName()).mode().equals("default")){
		   inventory.get(player.getName()).save(player, false);
	   }
   }
 	
    /**
     * Returns false only for non-player senders, which makes Bukkit show the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {
    	
    	if(!(sender instanceof Player)){
    		return false;
    	}
    	Player player = (Player) sender;
    	// Only creative players and the "inv" label are handled. Any player's command counts as done, so
    	// the method returns true.
    	if(player.getGameMode()== GameMode.CREATIVE){
		if (commandLabel.equalsIgnoreCase("inv")){
			// The number of arguments picks the action: 0 shows help, 1 is a subcommand or an
			// inventory number, 2 is "link N", 3 is "link N hand", and more gives an error.
			switch (args.length){
			
				case(0):
					player.sendMessage(ChatColor.GOLD+"================ InventoryPlus ================");
					player.sendMessage(ChatColor.GOLD+"/inv selector           - opens selection menu");
					player.sendMessage(ChatColor.GOLD+"/inv [num]               - opens given inventory");
					player.sendMessage(ChatColor.GOLD+"/inv link [num] (hand) - asigns inv to an item");
					player.sendMessage(ChatColor.GOLD+"/inv message           - dis/enables inv messages");
					player.sendMessage(ChatColor.GOLD+"/inv save               - saves your inventory");
					player.sendMessage(ChatColor.GOLD+"=============================================");
				break;
				
				case(1):
					switch (args[0]){
					
						case("selector"):
							if(!inventory.containsKey(player.getName())){
								inventory.put(player.getName(), new Inventorys());
							}
							if(inventory.get(player.getName()).inv()==0){
								inventory.get(player.getName()).inv(1);
							}
							if(inventory.get(player.getName()).message()){
							player.sendMessage(ChatColor.GOLD+"woosh");
							}
							// The selector's name carries the current number, and Thorns III is
							// added to it.
							ItemStack item = new ItemStack(selector);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName("Inventory Selector, Current:"+inventory.get(player.getName()).inv());
							meta.addEnchant(Enchantment.THORNS, 3, true);
							item.setAmount(1);
							item.setItemMeta(meta);
							// Placement: an empty hand takes the item. Otherwise the first empty
							// slot is used if it is in the hotbar (0–8). If neither applies, the
							// held item is replaced.
							if(player.getInventory().getItemInHand().getAmount()<1){
								player.setItemInHand(item);
							}
							else if(player.getInventory().firstEmpty()>=0 && player.getInventory().firstEmpty()<9){
								player.getInventory().setItem(player.getInventory().firstEmpty(), item);
							}
							else {
								player.setItemInHand(item);
							}
							// Every selector in slots 0–35 is rebuilt so its "Current:" number is
							// up to date. This includes the one just placed.
							for(int i = 0;i<36;i++){
								try{
									// An empty slot returns null here, and the
									// NullPointerException is caught so the loop moves on to the
									// next slot.
									player.getInventory().getItem(i).getAmount();
									if(player.getInventory().getItem(i).getItemMeta().getDisplayName().contains("Inventory Selector") && player.getInventory().getItem(i).getType()==selector){
										ItemStack item2 = new ItemStack(selector);
										ItemMeta meta2 = item2.getItemMeta();
										meta2.setDisplayName("Inventory Selector, Current:"+inventory.get(player.getName()).inv());
										meta2.addEnchant(Enchantment.THORNS, 3, true);
										item2.setAmount(1);
										item2.setItemMeta(meta2);
										player.getInventory().setItem(i,item2);
										}
									}catch(NullPointerException e){}
								}
						break;
						
						case("save"):
							// Same write as on quit, but the command also reports success when
							// messages are enabled.
							if(inventory.get(player.getName()).mode().equals("default")){
								inventory.get(player.getName()).save(player, false);
							}
							savePlayers.get(player.getName()).createFile(player);
							String invMode="default";
							if(inventory.get(player.getName()).mode()!=null){
								invMode=inventory.get(player.getName()).mode();
							}
							savePlayers.get(player.getName()).save(player ,inventory.get(player.getName()).getItems(), inventory.get(player.getName()).inv(), invMode, inventory.get(player.getName()).message());
							if(inventory.get(player.getName()).message()){
							player.sendMessage(ChatColor.GOLD+"Saved your inventory");
							}
						break;
						
						case("message"):
							// The flag is flipped, and the confirmation is sent even when messages
							// have just been turned off.
							inventory.get(player.getName()).message((!inventory.get(player.getName()).message()));
							player.sendMessage(ChatColor.GOLD+"inventory messages set to "+inventory.get(player.getName()).message());
							
						break;
						default:{
							
							// A number switches inventories only in default mode. In selection
							// mode it falls to the error branch below.
							if(isInt(args[0])&& inventory.get(player.getName()).mode().equals("default")){
								// Range 1–9. For example, "/inv 3" stores the live inventory under
								// the current number, sets 3 and loads inventory 3's items, while
								// "/inv 12" only reports "Number too high".
								if(Integer.parseInt(args[0])>0 && Integer.parseInt(args[0])<10){
									if(inventory.get(player.getName()).message()){
									player.sendMessage(ChatColor.GOLD+"woosh");
									}
									inventory.get(player.getName()).save(player, false);
									if(!inventory.containsKey(player.getName())){
										inventory.put(player.getName(), new Inventorys());
									}
									if(inventory.get(player.getName()).inv()==0){
										inventory.get(player.getName()).inv(1);
									}
									inventory.get(player.getName()).inv(Integer.parseInt(args[0]));
									
										inventory.get(player.getName()).load(player, false, selector);
									if(inventory.get(player.getName()).message()){
									player.sendMessage(ChatColor.GOLD+"Opening Inventory "+inventory.get(player.getName()).inv());
									}
		            	            player.updateInventory();
								
								}
								else
								{	if(inventory.get(player.getName()).message()){
							// parseInt cannot throw here, because isInt has already accepted
							// args[0].
							if(Integer.parseInt(args[0])<1){player.sendMessage(ChatColor.RED+"Number too low, min 1");}
							if(Integer.parseInt(args[0])>9){player.sendMessage(ChatColor.RED+"Number too high, max 9");}						
								}}
							}else{
								 if(inventory.get(player.getName()).message()){
								// A bare "link" gets a usage hint. The selection-mode text comes
								// next, and the generic error is used for anything else.
								if(args[0].equals("link")){player.sendMessage(ChatColor.RED+"Not enough arguments, must be /inv link (number of inventory)");}
								else if(inventory.get(player.getName()).mode().equals("selection")){player.sendMessage(ChatColor.RED+"command not allowed in inventory selector");}
								else {player.sendMessage(ChatColor.RED+"Argument not known");}
								 }
							}
						break;
						}
					}
				break;
				
				case(2):
					// "/inv link N" makes a new link item named with N and the current number, and
					// places it by the same rules as the selector.
					if(args[0].equals("link")){
						if(isInt(args[1])){
							if(Integer.parseInt(args[1])>0 && Integer.parseInt(args[1])<10){
							if(!inventory.containsKey(player.getName())){
								inventory.put(player.getName(), new Inventorys());
							}
							if(inventory.get(player.getName()).inv()==0){
								inventory.get(player.getName()).inv(1);
							}
							if(inventory.get(player.getName()).message()){
							player.sendMessage(ChatColor.GOLD+"woosh");
							}
							ItemStack item = new ItemStack(link);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName("Inventory Link "+Integer.parseInt(args[1])+", Current:"+inventory.get(player.getName()).inv());
							meta.addEnchant(Enchantment.THORNS, 3, true);
							item.setAmount(1);
							item.setItemMeta(meta);
							
							if(player.getInventory().getItemInHand().getAmount()<1){
								player.setItemInHand(item);
							}
							else if(player.getInventory().firstEmpty()>=0 && player.getInventory().firstEmpty()<9){
								player.getInventory().setItem(player.getInventory().firstEmpty(), item);
							}
							else 
							{
								player.setItemInHand(item);
							}}
							
							// These checks run after the range test, so for N from 1 to 9 they
							// print nothing.
							if(inventory.get(player.getName()).message()){
							if(Integer.parseInt(args[1])<1){player.sendMessage(ChatColor.RED+"Number too low, min 1");}
							if(Integer.parseInt(args[1])>9){player.sendMessage(ChatColor.RED+"Number too high, max 9");}
							}
						}else{
							if(inventory.get(player.getName()).message()){
							player.sendMessage(ChatColor.RED+"Argument not known, must be /inv link (number of inventory)");}
						}	
					}else{
						if(inventory.get(player.getName()).message()){
						player.sendMessage(ChatColor.RED+"Argument not known");}
					}
					
				break;
				
				case(3):
					if(args[0].equals("link")){
						if(args[2].equals("hand")){
							if(isInt(args[1])){
								if(Integer.parseInt(args[1])>0 && Integer.parseInt(args[1])<10){
									// An empty hand is refused. Otherwise the held item itself is
									// renamed and cut to a stack of one.
									if(player.getItemInHand().getAmount()!=0){
										if(!inventory.containsKey(player.getName())){
											inventory.put(player.getName(), new Inventorys());
										}
										if(inventory.get(player.getName()).inv()==0){
											inventory.get(player.getName()).inv(1);
										}
										if(inventory.get(player.getName()).message()){
										player.sendMessage(ChatColor.GOLD+"woosh");
										}
										ItemStack item = player.getInventory().getItemInHand();
										ItemMeta meta = item.getItemMeta();
										// This name has no space after the comma, but the digit
										// still sits at index 15, where onClick reads it.
										meta.setDisplayName("Inventory Link "+Integer.parseInt(args[1])+",Current:"+inventory.get(player.getName()).inv());
										meta.addEnchant(Enchantment.THORNS, 3, true);
										item.setAmount(1);
										item.setItemMeta(meta);
										
										player.getInventory().setItemInHand(item);
									}else{
										if(inventory.get(player.getName()).message()){
										player.sendMessage(ChatColor.RED+"You must be holding an item");
										}}
								}
								if(inventory.get(player.getName()).message()){
								if(Integer.parseInt(args[1])<1){player.sendMessage(ChatColor.RED+"Number too low, min 1");}
								if(Integer.parseInt(args[1])>9){player.sendMessage(ChatColor.RED+"Number too high, max 9");}
								}
							}else{
								if(inventory.get(player.getName()).message()){
								player.sendMessage(ChatColor.RED+"Argument not known, must be /inv link (number of inventory) hand");}
							}	
						}else{
							if(inventory.get(player.getName()).message()){
							player.sendMessage(ChatColor.RED+"Argument not known, must be /inv link (number of inventory) hand");}
						}
					}else{
						if(inventory.get(player.getName()).message()){
						player.sendMessage(ChatColor.RED+"Argument not known");}
					}
				break;
				
				// More than three arguments produce only an error message.
				default:
					if(inventory.get(player.getName()).message()){
					player.sendMessage(ChatColor.RED+"Too many arguments!");}
				break;
			}
		}
    }
    	return true; 
      }
   }
